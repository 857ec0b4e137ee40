/*
 * Passes the IP restriction check for a system, a service and a client address to the
 * IP-restriction DAO from the Hibernate factory, and returns its answer unchanged.
 */
package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.framework.exception.ApplicationException;

public class RestricaoipFacade extends SuperFacade{

	public RestricaoipFacade() {
	}
	
	public static Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		try {
			RestricaoipDAO restricaoipDao = hibernateFactory.getRestricaoipDAO();
			return restricaoipDao.verificaRestricao(codSistema, nomeServico, enderecoIp);
		} catch (ApplicationException appEx){
			throw appEx;
		} catch (Exception ex){
			throw ex;
		}
	}
	
}
