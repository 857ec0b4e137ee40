/*
 * Loads an EnderecoServidorPK by primary key through Session.get. Failures become
 * ApplicationException, and the HibernateUtil session is closed in a finally block.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.EnderecoServidorPK;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

public class HibernateEnderecoServidorPKDAO implements EnderecoServidorPKDAO {

	private static Logger log = Logger.getLogger(EnderecoServidorPKDAO.class);
	
	public EnderecoServidorPK obter(long codigo) throws ApplicationException, Exception {
		try{
			Session session = HibernateUtil.currentSession();
			// The long code is boxed to serve as the identifier. When no row has that key, get
			// returns null instead of throwing, so callers must handle null.
			return (EnderecoServidorPK)session.get(EnderecoServidorPK.class, codigo);
		} catch (HibernateException e) {
			throw new ApplicationException("mensagem.erro.enderecoServidorPK.obter",e);
		} catch (Exception e) {
			throw new ApplicationException("mensagem.erro.enderecoServidorPK.obter",e, 1);
		} finally {
			try {
				// This runs after the result is computed. A failure here is only logged, so it
				// never replaces the returned value or the exception being thrown.
				HibernateUtil.closeSession();
			} catch (Exception e) {
				log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
			}
		}
	}
	
}
