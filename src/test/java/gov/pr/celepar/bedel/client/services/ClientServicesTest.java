/*
 * Calls getClientServices through Axis on the embedded server and checks that the result includes
 * the classes of ClientServices, the name provider and Eco.
 */
package gov.pr.celepar.bedel.client.services;

import static org.junit.Assert.assertTrue;

import gov.pr.celepar.bedel.client.ServidorDeTeste;

import java.util.Arrays;
import java.util.List;

import org.apache.axis.client.Call;
import org.junit.Test;

public class ClientServicesTest {

	@Test
	public void listaAsClassesDosServicosPublicados() throws Exception {
		Call call = ServidorDeTeste.chamada("ClientServices", "getClientServices");
		// The result arrives as Object[]; containsAll ignores any other published classes.
		List<Object> classes = Arrays.asList((Object[]) call.invoke(new Object[0]));
		assertTrue(classes.toString(), classes.containsAll(Arrays.asList(ClientServices.class.getName(),
				"gov.pr.celepar.bedel.provedor.ProvedorDeNomes", "gov.pr.celepar.bedel.client.anexo.Eco")));
	}
}
