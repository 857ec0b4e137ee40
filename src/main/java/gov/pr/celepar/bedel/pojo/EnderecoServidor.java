/*
 * Serializable bean linking a server address URL to a Sistema, keyed by the composite
 * EnderecoServidorPK of system and server codes.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class EnderecoServidor implements Serializable {

	private static final long serialVersionUID = 1538723411992285240L;
	private EnderecoServidorPK id;
	private Sistema sistema;
	private String urlServidor;

	public EnderecoServidor() {
	}

	/**
	 * Leaves urlServidor null; only setUrlServidor sets it.
	 */
	public EnderecoServidor(EnderecoServidorPK id, Sistema sistema) {
		this.id = id;
		this.sistema = sistema;
	}

	public EnderecoServidorPK getId() {
		return this.id;
	}

	public void setId(EnderecoServidorPK id) {
		this.id = id;
	}

	public Sistema getSistema() {
		return this.sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

	public String getUrlServidor() {
		return urlServidor;
	}

	public void setUrlServidor(String urlServidor) {
		this.urlServidor = urlServidor;
	}
}
