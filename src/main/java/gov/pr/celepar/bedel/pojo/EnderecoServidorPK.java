/*
 * Composite key holding a system code and a server code, used as the id of EnderecoServidor.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class EnderecoServidorPK implements Serializable {

	private static final long serialVersionUID = 3897498041687921774L;
	/**
	 * Both codes are primitive longs, so an unset key reads as 0 and 0 rather than null.
	 */
	private long codSistema;
	private long codServidor;

	public EnderecoServidorPK() {
	}

	public EnderecoServidorPK(long codSistema, long codServidor) {
		this.codSistema = codSistema;
		this.codServidor = codServidor;
	}

	public long getCodServidor() {
		return this.codServidor;
	}

	public void setCodServidor(long codServidor) {
		this.codServidor = codServidor;
	}

	public long getCodSistema() {
		return this.codSistema;
	}

	public void setCodSistema(long codSistema) {
		this.codSistema = codSistema;
	}

}
