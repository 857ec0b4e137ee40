/*
 * Serializable bean for an IP restriction on a service. A system code and a service name identify
 * the service, a subnet mask string gives the addresses it applies to, and ativa is a flag on the
 * rule.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class Restricaoip implements Serializable {

	private static final long serialVersionUID = 9065153536489052810L;
	private int codRestricaoip;
	/**
	 * The service is named by system code plus service name rather than by a Servico reference,
	 * the same pair that RestricaoipFacade passes to the DAO.
	 */
	private long codSistema;
	private String nomeServico;
	private String mascarasubrede;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; the four-argument constructor
	 * leaves it null.
	 */
	private Boolean ativa;

	public Restricaoip() {
	}

	public Restricaoip(int codRestricaoip, long codSistema, String nomeServico, String mascarasubrede) {
		this.codRestricaoip = codRestricaoip;
		this.codSistema = codSistema;
		this.nomeServico = nomeServico;
		this.mascarasubrede = mascarasubrede;
	}

	/**
	 * Same as the four-argument constructor, but also sets ativa.
	 */
	public Restricaoip(int codRestricaoip, long codSistema, String nomeServico, String mascarasubrede,
			Boolean ativa) {
		this.codRestricaoip = codRestricaoip;
		this.codSistema = codSistema;
		this.nomeServico = nomeServico;
		this.mascarasubrede = mascarasubrede;
		this.ativa = ativa;
	}

	public int getCodRestricaoip() {
		return this.codRestricaoip;
	}

	public void setCodRestricaoip(int codRestricaoip) {
		this.codRestricaoip = codRestricaoip;
	}

	public long getCodSistema() {
		return this.codSistema;
	}

	public void setCodSistema(long codSistema) {
		this.codSistema = codSistema;
	}

	public String getNomeServico() {
		return this.nomeServico;
	}

	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}

	public String getMascarasubrede() {
		return this.mascarasubrede;
	}

	public void setMascarasubrede(String mascarasubrede) {
		this.mascarasubrede = mascarasubrede;
	}

	public Boolean getAtiva() {
		return this.ativa;
	}

	public void setAtiva(Boolean ativa) {
		this.ativa = ativa;
	}

}
