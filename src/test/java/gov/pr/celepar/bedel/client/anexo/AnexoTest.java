/*
 * Round-trips attachments through the Eco test service on the embedded server, then checks that
 * Consumidor.adicionaAnexo attaches to a generated Stub and skips any other object.
 */
package gov.pr.celepar.bedel.client.anexo;

import static org.junit.Assert.assertEquals;

import gov.pr.celepar.bedel.client.ServidorDeTeste;

import java.io.InputStream;
import java.util.Scanner;

import org.apache.axis.attachments.Attachments;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.junit.Test;

public class AnexoTest {

	@Test
	public void servicoDevolveOsAnexosDaChamada() throws Exception {
		Call call = ServidorDeTeste.chamada("Eco", "eco");
		// Eco is a restricted service, so the call must carry the login the handler accepts.
		call.setUsername("cliente");
		Consumidor.adicionaAnexo("um".getBytes(), call);
		Consumidor.adicionaAnexo("dois".getBytes(), call);
		// Eco returns how many attachments it received, so this checks that both of them arrived.
		assertEquals(2, call.invoke(new Object[0]));
		// The reply's attachments must come back in DIME format.
		assertEquals(Attachments.SEND_TYPE_DIME, call.getResponseMessage().getAttachmentsImpl().getSendType());
		InputStream[] anexos = Consumidor.recuperaAnexos(call.getResponseMessage());
		assertEquals(2, anexos.length);
		// The attachments come back in the order in which they were sent.
		assertEquals("um", new Scanner(anexos[0]).next());
		assertEquals("dois", new Scanner(anexos[1]).next());
	}

	@Test
	public void anexaAoStubGeradoEIgnoraOutrosObjetos() throws Exception {
		Stub stub = new Stub() {
		};
		Consumidor.adicionaAnexo("um".getBytes(), stub);
		Consumidor.adicionaAnexo("dois".getBytes(), new Object());
		// The plain Object is ignored without an error, so only the stub's one attachment counts.
		assertEquals(1, stub.getAttachments().length);
	}
}
