/*
 * Hibernate-backed DAOFactory, the one DAOFactory.getDAOFactory returns for the HIBERNATE
 * constant. Each getter hands out a DAO from the implementation package, typed as its interface.
 */
package gov.pr.celepar.bedel.client.dao.factory;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.ServicoDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateEnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateEnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateRestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateRestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateServicoDAO;

public class HibernateDAOFactory extends DAOFactory {

	/**
	 * Each call builds a fresh instance with no caching. The DAO classes shown keep no
	 * per-instance state beyond a static logger, so taking a new one per lookup is harmless.
	 */
	public EnderecoServidorPKDAO getEnderecoServidorPKDAO() {
		return new HibernateEnderecoServidorPKDAO();
	}
	public EnderecoServidorDAO getEnderecoServidorDAO() {
		return new HibernateEnderecoServidorDAO();
	}
	public RestricaoipDAO getRestricaoipDAO() {
		return new HibernateRestricaoipDAO();
	}
	public RestricaoConsumidorDAO getRestricaoConsumidorDAO() {
		return new HibernateRestricaoConsumidorDAO();
	}
	public ServicoDAO getServicoDAO() {
		return new HibernateServicoDAO();
	}
}
