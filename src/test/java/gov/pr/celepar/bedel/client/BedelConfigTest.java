/*
 * Tests BedelConfig's lookup of service addresses through the name provider. One test starts the
 * embedded Jetty server and resolves a real service. The other checks where the name-provider
 * address comes from: first the system property, then /WEB-INF/bedel.xml read through the servlet
 * context, then the address set by hand. BedelConfig is a shared singleton, so each test first
 * resets the context and the cached name-provider url.
 */
package gov.pr.celepar.bedel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gov.pr.celepar.framework.exception.ApplicationException;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;

import org.junit.Test;

public class BedelConfigTest {

	/**
	 * The proxied context serves this as /WEB-INF/bedel.xml; its address is only compared as a
	 * string.
	 */
	private static final String BEDEL_XML = "<Config><Atributos>"
			+ "<Atributo nome=\"provedorDeNomes\" valor=\"http://localhost:1/xml\"/></Atributos></Config>";

	/**
	 * Clears the cached name-provider url so that getUrl has to choose it again, ignores the
	 * failed lookup, and returns whichever address was cached.
	 */
	private String descobre(BedelConfig config) {
		config.setCachedUrlProvedorDeNomes(null);
		try {
			config.getUrl("TST", "Inexistente");
		} catch (Exception e) {
			// o provedor de nomes nesses endereços não responde; só a descoberta interessa
		}
		return config.getCachedUrlProvedorDeNomes();
	}

	/**
	 * Passes only when getUrl throws ApplicationException; any other exception propagates and
	 * fails the test.
	 */
	private void semEndereco(BedelConfig config, String sigla, String servico) throws Exception {
		try {
			config.getUrl(sigla, servico);
			fail("deveria faltar o endereço de " + servico);
		} catch (ApplicationException e) {
		}
	}

	@Test
	public void buscaEnderecoNoProvedorDeNomes() throws Exception {
		ServidorDeTeste.inicia();
		BedelConfig config = BedelConfig.getInstance();
		// With no context, no bedel.xml is read, so the address set on the next lines is the one
		// used.
		config.setContext(null);
		config.setCachedUrlProvedorDeNomes(null);
		config.setEnderecoProvedorDeNomes(ServidorDeTeste.URL + "ProvedorDeNomes");
		assertEquals(ServidorDeTeste.URL + "Eco", config.getUrl("TST", "Eco"));
		// The resolved address must also land in ServiceLocator's cache under the same sigla and
		// service name.
		assertEquals(ServidorDeTeste.URL + "Eco", ServiceLocator.getCachedServiceUrl("TST", "Eco"));
		// For an unregistered service the name provider returns an empty address, which getUrl
		// must report as ApplicationException.
		semEndereco(config, "TST", "Nada");
	}

	@Test
	public void provedorDeNomesVemDaPropriedadeDepoisDoBedelXmlDepoisDoManual() throws Exception {
		BedelConfig config = BedelConfig.getInstance();
		// Any call whose first argument is "/WEB-INF/bedel.xml" gets the XML stream; every other
		// call gets null.
		config.setContext((ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ServletContext.class }, (proxy, metodo, args) -> "/WEB-INF/bedel.xml".equals(args[0])
						? new ByteArrayInputStream(BEDEL_XML.getBytes("UTF-8")) : null));
		config.setEnderecoProvedorDeNomes("http://localhost:1/manual");
		// The property must win over both bedel.xml and the manual address; it is cleared in
		// finally so later lookups and other tests don't see it.
		System.setProperty("provedorDeNomes", "http://localhost:1/jboss");
		try {
			assertEquals("http://localhost:1/jboss", descobre(config));
		} finally {
			System.clearProperty("provedorDeNomes");
		}
		assertEquals("http://localhost:1/xml", descobre(config));
		config.setContext(null);
		assertEquals("http://localhost:1/manual", descobre(config));
		// With no context, no property and no manual address there is nothing to find, so getUrl
		// must fail.
		config.setEnderecoProvedorDeNomes(null);
		config.setCachedUrlProvedorDeNomes(null);
		semEndereco(config, "TST", "Eco");
	}
}
