/*
 * Reads server address records from the test data. A lookup by url returns the record with server
 * code 900 and system "Teste", and an unknown url returns null. The key is then fetched by code
 * through the Hibernate DAO factory, where -1 returns null.
 */
package gov.pr.celepar.bedel.client.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.client.database.BancoDeTeste;
import gov.pr.celepar.bedel.pojo.EnderecoServidor;
import gov.pr.celepar.bedel.pojo.EnderecoServidorPK;

import org.junit.Test;

public class EnderecoServidorFacadeTest {

	@Test
	public void buscaEnderecoPelaUrlEChavePeloCodigo() throws Exception {
		BancoDeTeste.prepara();
		EnderecoServidor endereco = EnderecoServidorFacade.buscarEnderecoServidor("http://localhost:8089/teste");
		assertEquals(900, endereco.getId().getCodServidor());
		assertEquals("Teste", endereco.getSistema().getNomeSistema());
		assertNull(EnderecoServidorFacade.buscarEnderecoServidor("http://nenhum:1/x"));

		// The key is looked up by server code through the Hibernate DAO, not by url.
		EnderecoServidorPK chave = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE).getEnderecoServidorPKDAO().obter(900);
		assertEquals(900, chave.getCodSistema());
		assertNull(DAOFactory.getDAOFactory(DAOFactory.HIBERNATE).getEnderecoServidorPKDAO().obter(-1));
	}
}
