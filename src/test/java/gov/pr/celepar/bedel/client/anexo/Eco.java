package gov.pr.celepar.bedel.client.anexo;

import java.io.InputStream;

/**
 * Serviço de teste: devolve os anexos recebidos.
 */
public class Eco {

	public int eco() throws Exception {
		InputStream[] anexos = Provedor.recuperaAnexos();
		for (InputStream anexo : anexos) {
			Provedor.adicionaAnexo(anexo);
		}
		return anexos.length;
	}
}
