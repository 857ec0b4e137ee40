/*
 * Resolves the Servico registered under a server URL, context and service name with one HQL query.
 * It returns null when none exists and closes the session in finally.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.ServicoDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class HibernateServicoDAO implements ServicoDAO {
	
	private static Logger log = Logger.getLogger(ServicoDAO.class);
	
	public Servico obter(String url, String contexto, String nomeServico) throws ApplicationException, Exception {
		Servico servico = null;
		try{
			Session session = HibernateUtil.currentSession();
			Query q = session.createQuery("SELECT S FROM Servico S " +
					"WHERE S.servidor.url = :url AND S.contexto = :contexto AND S.id.nomeServico = :nomeServico");
			q.setString("url", url);
			q.setString("contexto", contexto);
			q.setString("nomeServico", nomeServico);
			servico = (Servico) q.uniqueResult();
		} catch (HibernateException e) {
			throw new ApplicationException("mensagem.erro.servico.obter",e);
		} catch (Exception e) {
			// Exceptions other than HibernateException are wrapped with the same key plus the
			// extra argument 1.
			throw new ApplicationException("mensagem.erro.servico.obter",e, 1);
		} finally {
			try {
				HibernateUtil.closeSession();
			} catch (Exception e) {
				log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
			}
		}
		return servico;
	}
}
