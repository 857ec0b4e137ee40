/*
 * Contract answering whether an IP address is restricted for a given system and service.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.framework.exception.ApplicationException;

public interface RestricaoipDAO {

	public Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception;
	
}
