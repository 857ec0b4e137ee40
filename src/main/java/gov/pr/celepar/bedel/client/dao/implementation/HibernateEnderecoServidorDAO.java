/*
 * Looks up one EnderecoServidor by its URL with an HQL query on the session from HibernateUtil.
 * Any failure is wrapped in ApplicationException, and HibernateUtil.closeSession is called in
 * finally after every attempt.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.EnderecoServidor;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class HibernateEnderecoServidorDAO implements EnderecoServidorDAO {
	
	private static Logger log = Logger.getLogger(EnderecoServidorDAO.class);
	
	public EnderecoServidor obter(String urlServidor) throws ApplicationException, Exception {
		EnderecoServidor enderecoServidor;
		try{
			Session session = HibernateUtil.currentSession();
			// Equality match on urlServidor. uniqueResult returns null when no row matches and
			// throws a HibernateException when more than one does; the first catch wraps that
			// exception.
			Query q = session.createQuery("SELECT E FROM EnderecoServidor E " +
					"WHERE E.urlServidor = :url ");
			q.setString("url", urlServidor);
			enderecoServidor = (EnderecoServidor) q.uniqueResult();
		} catch (HibernateException e) {
			throw new ApplicationException("mensagem.erro.enderecoServidor.obter",e);
		} catch (Exception e) {
			// Exceptions other than HibernateException get the same message key plus the extra
			// argument 1.
			throw new ApplicationException("mensagem.erro.enderecoServidor.obter",e, 1);
		} finally {
			try {
				HibernateUtil.closeSession();
			} catch (Exception e) {
				log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
			}
		}
		return enderecoServidor;
	}
}
