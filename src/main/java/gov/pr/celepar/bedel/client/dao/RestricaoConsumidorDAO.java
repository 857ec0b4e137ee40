/*
 * Contract for finding the RestricaoConsumidor tied to one application name, system code and
 * service name.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.RestricaoConsumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

public interface RestricaoConsumidorDAO {

	public RestricaoConsumidor obter(String nomeAplicativo, Long codSistema, String nomeServico) throws ApplicationException, Exception;
}
