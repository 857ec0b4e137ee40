package gov.pr.celepar.bedel.provedor;

import gov.pr.celepar.bedel.client.database.HibernateUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Stand-in do servidor provedor de nomes do Bedel, que não pode ser obtido aqui: um serviço Axis
 * RPC que monta o endereço de um serviço cadastrado a partir do banco do Bedel.
 */
public class ProvedorDeNomes {

	/**
	 * Endereço do serviço: url do servidor + "/" + contexto + "/services/" + nome; "" quando o
	 * serviço não está cadastrado.
	 */
	public String getUrlServico(String siglaSistema, String nomeServico) throws Exception {
		PreparedStatement ps = null;
		try {
			ps = HibernateUtil.currentSession().connection().prepareStatement(
					"SELECT V.url || '/' || S.contexto || '/services/' || S.nomeservico FROM bedel.tb_servico S"
							+ " JOIN bedel.tb_sistema T ON T.codsistema = S.codsistema"
							+ " JOIN bedel.tb_servidor V ON V.codservidor = S.codservidor"
							+ " WHERE T.siglasistema = ? AND S.nomeservico = ?");
			ps.setString(1, siglaSistema);
			ps.setString(2, nomeServico);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : "";
		} finally {
			if (ps != null) {
				ps.close();
			}
			HibernateUtil.closeSession();
		}
	}
}
