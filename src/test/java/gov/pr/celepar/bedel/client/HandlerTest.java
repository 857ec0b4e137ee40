/*
 * Calls the Axis Handler directly with hand-built MessageContexts, without HTTP, against the
 * database loaded by BancoDeTeste. Each call sets the service class, the request url, the client
 * address and the login that Handler checks. A refusal is an AxisFault whose fault string begins
 * with the expected message. The handler and the expected failure text are static and are set up
 * once in prepara.
 */
package gov.pr.celepar.bedel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.pr.celepar.bedel.client.database.BancoDeTeste;
import gov.pr.celepar.bedel.client.facade.ServicoFacade;

import java.util.Properties;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.server.AxisServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class HandlerTest {

	/**
	 * One Handler is shared by every test, and its init runs only once, in prepara.
	 */
	private static Handler handler = new Handler();
	private static String falha;

	@BeforeClass
	public static void prepara() throws Exception {
		BancoDeTeste.prepara();
		handler.init();
		Properties p = new Properties();
		// The expected refusal text is read from the handler.properties beside Handler, so the
		// test follows that message if it changes.
		p.load(Handler.class.getResourceAsStream("handler.properties"));
		falha = p.getProperty("autenticacao.falha");
	}

	/**
	 * transport.url gives the service address the handler checks, remoteaddr the client IP and the
	 * username the login; the method returns normally when access is allowed.
	 */
	private void chama(String classe, String servico, String ip, String login) throws Exception {
		SOAPService ss = new SOAPService();
		ss.setOption("className", classe);
		MessageContext mc = new MessageContext(new AxisServer());
		mc.setService(ss);
		mc.setProperty("transport.url", ServidorDeTeste.URL + servico);
		mc.setProperty("remoteaddr", ip);
		mc.setUsername(login);
		handler.invoke(mc);
	}

	private void recusa(String servico, String ip, String login, String mensagem) throws Exception {
		try {
			chama("exemplo.Servico", servico, ip, login);
			fail("deveria recusar " + servico + " para " + ip + " " + login);
		} catch (AxisFault f) {
			// startsWith, because the fault string can carry more text after the message, such as
			// the nested exception in the second test.
			assertTrue(f.getFaultString(), f.getFaultString().startsWith(mensagem));
		}
	}

	@Test
	public void publicoPassaERestritoExigeRedeELogin() throws Exception {
		// ProvedorDeNomes must pass from an outside address and with no login at all.
		chama("exemplo.Servico", "ProvedorDeNomes", "200.1.1.1", null);
		chama("exemplo.Servico", "Eco", "127.0.0.1", "cliente");
		// The wrong login and the two other client addresses are all refused with the same
		// message.
		recusa("Eco", "127.0.0.1", "outro", falha);
		recusa("Eco", "10.9.2.3", "cliente", falha);
		recusa("Eco", "192.168.5.5", "cliente", falha);
	}

	@Test
	public void urlNaoCadastradaFalhaEServicoInternoPassa() throws Exception {
		// An unregistered url fails while the service is being identified, with the cause wrapped
		// in the fault string.
		recusa("Nada", "127.0.0.1", "cliente", "Erro ao verificar restrições de acesso ao serviço web.; nested exception is: \n\tjava.lang.Exception: Não foi possível identificar");
		// The same unknown url passes when the service class is ClientServices, so the handler
		// does not look that class up in the registry.
		chama("gov.pr.celepar.bedel.client.services.ClientServices", "Nada", "127.0.0.1", "cliente");
	}

	@Test
	public void urlSemPortaUsaAPortaPadrao() throws Exception {
		// A url without a port must still resolve to the service "Porta", which means the default
		// port is assumed.
		assertEquals("Porta", ServicoFacade.buscarServico("http://localhost/teste/services/Porta").getId().getNomeServico());
	}
}
