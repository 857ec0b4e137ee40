/*
 * Finds the single restriction linking a consumer application to one service of one system. The
 * HQL navigates the servico and consumidor associations, and the session is closed in finally
 * whether the query succeeds or fails.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.RestricaoConsumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class HibernateRestricaoConsumidorDAO implements RestricaoConsumidorDAO{
	
	private static Logger log = Logger.getLogger(RestricaoConsumidorDAO.class);

	public RestricaoConsumidor obter(String nomeAplicativo, Long codSistema, String nomeServico) throws ApplicationException, Exception{
		try{
			//recuperando da base de dados a restricao do consumidor para o servico
			Session session = HibernateUtil.currentSession();
			
			Query q = session.createQuery("SELECT R FROM RestricaoConsumidor R " +
					"WHERE R.servico.id.sistema.codSistema = :codSistema AND R.servico.id.nomeServico = :nomeServico AND R.consumidor.nomeAplicativo = :nomeAplicativo ");
			// setLong takes a primitive, so a null codSistema unboxes into a NullPointerException.
			// The generic catch turns it into an ApplicationException with argument 1.
			q.setLong("codSistema", codSistema);
			q.setString("nomeServico", nomeServico);
			q.setString("nomeAplicativo", nomeAplicativo);
			// Returns null when no restriction row matches. uniqueResult raises a
			// HibernateException if more than one row matches.
			return (RestricaoConsumidor)q.uniqueResult();
		} catch (HibernateException e) {
			throw new ApplicationException("mensagem.erro.restricaoconsumidor.obter",e);
		} catch (Exception e) {
			throw new ApplicationException("mensagem.erro.restricaoconsumidor.obter",e, 1);
		} finally {
			try {
				HibernateUtil.closeSession();
			} catch (Exception e) {
				log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
			}
		}
	}
}
