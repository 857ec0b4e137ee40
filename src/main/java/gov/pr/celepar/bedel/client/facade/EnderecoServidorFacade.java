package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.pojo.EnderecoServidor;
import gov.pr.celepar.framework.exception.ApplicationException;

public class EnderecoServidorFacade extends SuperFacade{

	/**
	 * Looks up the server address record by its URL, using the Hibernate DAO factory.
	 */
	public static EnderecoServidor buscarEnderecoServidor(String urlServidor) throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		return hibernateFactory.getEnderecoServidorDAO().obter(urlServidor);
	}
	
}
