package gov.pr.celepar.exemplo;

import gov.pr.celepar.bedel.client.anexo.Provedor;

import java.io.InputStream;

/**
 * Serviço de exemplo: devolve cada anexo recebido e diz quantos recebeu.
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
