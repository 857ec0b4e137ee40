/*
 * Starts the shared Jetty server and checks that BedelFilter passes a plain WSDL request through
 * to AxisServlet, while dot-segment and escaped-separator variants of the path get 404.
 */
package gov.pr.celepar.bedel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class BedelFilterTest {

	/**
	 * Nothing is sent until getResponseCode or getInputStream is called on the connection.
	 */
	private HttpURLConnection abre(String caminho) throws Exception {
		return (HttpURLConnection) new URL(ServidorDeTeste.URL + caminho).openConnection();
	}

	@Test
	public void repassaServicoERecusaCaminhoInvalido() throws Exception {
		ServidorDeTeste.inicia();
		HttpURLConnection wsdl = abre("Eco?wsdl");
		assertEquals(200, wsdl.getResponseCode());
		// The "\\A" delimiter makes the Scanner return the whole response body as one token.
		assertTrue(new Scanner(wsdl.getInputStream()).useDelimiter("\\A").next().contains("wsdl:definitions"));
		// O Jetty normaliza os três primeiros para Eco; só o filtro os recusa.
		for (String caminho : new String[] { "x/../Eco?wsdl", "x/%2e%2e/Eco?wsdl", "x%2f..%2fEco?wsdl", "%5cEco?wsdl", "%2fEco?wsdl" }) {
			assertEquals(caminho, 404, abre(caminho).getResponseCode());
		}
	}
}
