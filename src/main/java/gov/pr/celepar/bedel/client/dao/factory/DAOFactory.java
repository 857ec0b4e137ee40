package gov.pr.celepar.bedel.client.dao.factory;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.ServicoDAO;

/**
 * Abstract factory for the client DAOs. HIBERNATE is the only type getDAOFactory can build.
 */
public abstract class DAOFactory {

	// List of DAO types supported by the factory
	public static final int HIBERNATE = 1;

	// There will be a method for each DAO that can be
	// created. The concrete factories will have to
	// implement these methods.
	public abstract EnderecoServidorPKDAO getEnderecoServidorPKDAO();
	public abstract EnderecoServidorDAO getEnderecoServidorDAO();
	public abstract RestricaoipDAO getRestricaoipDAO();
	public abstract RestricaoConsumidorDAO getRestricaoConsumidorDAO();
	public abstract ServicoDAO getServicoDAO();

	public static DAOFactory getDAOFactory(int whichFactory) {
		switch (whichFactory) {
		case HIBERNATE:
			return new HibernateDAOFactory();
		default:
			// Any other type returns null, so callers must pass HIBERNATE or check the result.
			return null;
		}
	}

}
