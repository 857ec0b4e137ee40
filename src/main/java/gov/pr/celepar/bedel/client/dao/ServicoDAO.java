/*
 * Contract for finding a Servico by server URL, context and service name together.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

public interface ServicoDAO {

	public Servico obter(String url, String contexto, String nomeServico) throws ApplicationException, Exception;
}
