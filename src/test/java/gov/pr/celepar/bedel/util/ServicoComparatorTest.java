/*
 * Checks that ServicoComparator orders services by system name first and then by service name.
 */
package gov.pr.celepar.bedel.util;

import static org.junit.Assert.assertEquals;

import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.bedel.pojo.ServicoPK;
import gov.pr.celepar.bedel.pojo.Sistema;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ServicoComparatorTest {

	private Servico servico(String nomeSistema, String nomeServico) {
		Sistema sistema = new Sistema();
		sistema.setNomeSistema(nomeSistema);
		return new Servico(new ServicoPK(sistema, nomeServico), null);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void ordenaPorSistemaDepoisPorServico() {
		// Within system A, "b" comes before "z", and system B follows both, whatever its service
		// name.
		Servico b1 = servico("B", "a"), a2 = servico("A", "z"), a1 = servico("A", "b");
		List<Servico> lista = Arrays.asList(b1, a2, a1);
		lista.sort(new ServicoComparator());
		assertEquals(Arrays.asList(a1, a2, b1), lista);
		// Comparing an argument that is not a Servico returns 0 instead of throwing.
		assertEquals(0, new ServicoComparator().compare("x", a1));
	}
}
