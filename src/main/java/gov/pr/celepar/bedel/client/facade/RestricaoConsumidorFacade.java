/*
 * Answers whether a consumer restriction record exists for the given application name, system code
 * and service name.
 */
package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.HibernateDAOFactory;
import gov.pr.celepar.bedel.pojo.RestricaoConsumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

public class RestricaoConsumidorFacade extends SuperFacade{

	public RestricaoConsumidorFacade() {
	}
	
	public static Boolean verificaRestricao(String nomeAplicativo, Long codSistema, String nomeServico) throws ApplicationException, Exception {
		HibernateDAOFactory hibernateFactory = new HibernateDAOFactory();
		RestricaoConsumidor rc = hibernateFactory.getRestricaoConsumidorDAO().obter(nomeAplicativo, codSistema, nomeServico);
		// True only when the DAO found a record; a missing record gives false, never null.
		return rc != null;
	}
}
