/*
 * Serializable bean that pairs a system's numeric code with its name; the getters and setters only
 * store and return the fields, with no checks.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * Sistema dono dos serviços.
 */
public class Sistema implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable for as long as the fields stay
	 * the same.
	 */
	private static final long serialVersionUID = 1L;
	private long codSistema;
	private String nomeSistema;

	public Sistema() {
	}

	public long getCodSistema() {
		return this.codSistema;
	}

	public void setCodSistema(long codSistema) {
		this.codSistema = codSistema;
	}

	public String getNomeSistema() {
		return this.nomeSistema;
	}

	public void setNomeSistema(String nomeSistema) {
		this.nomeSistema = nomeSistema;
	}

}
