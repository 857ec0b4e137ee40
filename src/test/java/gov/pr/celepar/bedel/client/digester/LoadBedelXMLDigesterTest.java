/*
 * Parses bedel.xml content from an in-memory string and checks how Config, Atributos and Atributo
 * are filled.
 */
package gov.pr.celepar.bedel.client.digester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class LoadBedelXMLDigesterTest {

	private Config carregar(String xml) throws Exception {
		return new LoadBedelXMLDigester(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getConfig();
	}

	@Test
	public void leAtributosNaOrdemDoArquivo() throws Exception {
		Config config = carregar("<Config><Atributos>"
				+ "<Atributo nome=\"provedorDeNomes\" valor=\"http://localhost:8080/x\"/>"
				+ "<Atributo nome=\"outro\" valor=\"2\"/></Atributos></Config>");
		// Both elements are kept, in file order, so the first one is provedorDeNomes.
		assertEquals(2, config.getAtributos().getAtributos().size());
		Atributo primeiro = config.getAtributos().getAtributos().get(0);
		assertEquals("provedorDeNomes", primeiro.getNome());
		assertEquals("http://localhost:8080/x", primeiro.getValor());
	}

	@Test
	public void xmlInvalidoDaNull() throws Exception {
		// Truncated XML gives a null Config instead of an exception.
		assertNull(carregar("<Config><Atributos>"));
	}
}
