package gov.pr.celepar.bedel.client.anexo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * DataSource de um anexo sobre o stream recebido. O conteúdo é lido uma vez e guardado, pois o
 * Axis pode ler o anexo mais de uma vez.
 */
public class BedelDataSource implements DataSource {

	private byte[] conteudo;

	public BedelDataSource(InputStream anexo) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = anexo.read(buffer)) != -1) {
			bos.write(buffer, 0, lidos);
		}
		conteudo = bos.toByteArray();
	}

	public String getContentType() {
		return "application/octet-stream";
	}

	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(conteudo);
	}

	public String getName() {
		return "anexo";
	}

	public OutputStream getOutputStream() throws IOException {
		throw new IOException("Anexo somente para leitura");
	}
}
