/*
 * Checks whether an IP falls inside any active subnet restriction for a system and service. It
 * runs native SQL through the JDBC connection of the HibernateUtil session.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.sql.PreparedStatement;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

public class HibernateRestricaoipDAO implements RestricaoipDAO{

	private static Logger log = Logger.getLogger(RestricaoipDAO.class);

	public Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception{
		PreparedStatement ps = null;
		try{
			Session session = HibernateUtil.currentSession();

			String sql = "SELECT count(*) FROM bedel.tb_restricaoip R " +
					" WHERE R.mascarasubrede >>= CAST(? AS inet)" +
					" AND R.codSistema = " + codSistema.toString() +
					" AND R.nomeServico = ?" +
					" AND R.ativa = true ";
			
			ps = session.connection().prepareStatement(sql);
			ps.setString(1, enderecoIp);
			ps.setString(2, nomeServico);
			ps.executeQuery();
			ps.getResultSet().next();
			// Only the first character of the count is read. A count of 0 gives '0' and returns
			// false, while any positive count, such as 12, starts with a nonzero digit and returns
			// true.
			char c = ps.getResultSet().getString(1).charAt(0);
			
			return c != '0';
			
		} catch (HibernateException e) {
			throw new ApplicationException("mensagem.padrao",e);
		} catch (Exception e) {
			throw new ApplicationException("mensagem.padrao",e, 1);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				HibernateUtil.closeSession();
			} catch (Exception e) {
				log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
			}
		}
	}
}
