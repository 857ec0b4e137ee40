/*
 * Serializable bean that pairs a server's numeric code with its url; the getters and setters only
 * store and return the two fields, with no checks.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * Servidor onde os serviços estão publicados; url é protocolo://host:porta.
 */
public class Servidor implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable for as long as the fields stay
	 * the same.
	 */
	private static final long serialVersionUID = 1L;
	private long codServidor;
	private String url;

	public Servidor() {
	}

	public long getCodServidor() {
		return this.codServidor;
	}

	public void setCodServidor(long codServidor) {
		this.codServidor = codServidor;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
