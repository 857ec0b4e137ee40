/*
 * Serializable bean for a consuming application: an id, the application name, contact data for the
 * person responsible, and the set of RestricaoConsumidor records that refer to it.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Consumidor implements Serializable {

	private static final long serialVersionUID = -4895508849111633548L;
	private long codConsumidor;
	private String nomeAplicativo;
	private String nomeResponsavel;
	private String emailResponsavel;
	private String telefoneResponsavel;
	/**
	 * Starts as an empty HashSet, so a bean from the no-argument or three-argument constructor has
	 * a usable set. The four-argument constructor and the setter replace it with whatever set is
	 * passed, null included.
	 */
	private Set<RestricaoConsumidor> restricaoconsumidores = new HashSet<RestricaoConsumidor>(0);

	public Consumidor() {
	}

	/**
	 * Leaves email and phone null and keeps the default empty restriction set.
	 */
	public Consumidor(long codConsumidor, String nomeAplicativo, String nomeResponsavel) {
		this.codConsumidor = codConsumidor;
		this.nomeAplicativo = nomeAplicativo;
		this.nomeResponsavel = nomeResponsavel;
	}

	/**
	 * Stores the given set itself, not a copy, so later changes to it show through
	 * getRestricaoconsumidores.
	 */
	public Consumidor(long codConsumidor, String nomeAplicativo, String nomeResponsavel,
			Set<RestricaoConsumidor> restricaoconsumidores) {
		this.codConsumidor = codConsumidor;
		this.nomeAplicativo = nomeAplicativo;
		this.nomeResponsavel = nomeResponsavel;
		this.restricaoconsumidores = restricaoconsumidores;
	}

	public long getCodConsumidor() {
		return this.codConsumidor;
	}

	public void setCodConsumidor(long codConsumidor) {
		this.codConsumidor = codConsumidor;
	}

	public String getNomeAplicativo() {
		return this.nomeAplicativo;
	}

	public void setNomeAplicativo(String nomeAplicativo) {
		this.nomeAplicativo = nomeAplicativo;
	}

	public String getNomeResponsavel() {
		return this.nomeResponsavel;
	}

	public void setNomeResponsavel(String nomeResponsavel) {
		this.nomeResponsavel = nomeResponsavel;
	}

	public String getEmailResponsavel() {
		return this.emailResponsavel;
	}

	public void setEmailResponsavel(String emailResponsavel) {
		this.emailResponsavel = emailResponsavel;
	}

	public String getTelefoneResponsavel() {
		return this.telefoneResponsavel;
	}

	public void setTelefoneResponsavel(String telefoneResponsavel) {
		this.telefoneResponsavel = telefoneResponsavel;
	}

	/**
	 * Returns the stored set itself, so a caller that adds to it changes this bean.
	 */
	public Set<RestricaoConsumidor> getRestricaoconsumidores() {
		return this.restricaoconsumidores;
	}

	public void setRestricaoconsumidores(Set<RestricaoConsumidor> restricaoconsumidores) {
		this.restricaoconsumidores = restricaoconsumidores;
	}

}
