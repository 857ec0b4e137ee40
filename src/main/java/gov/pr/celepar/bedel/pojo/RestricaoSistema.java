/*
 * Serializable bean naming a system allowed for a Servico; it holds its own int id, the restricted
 * service and the permitted system's code.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class RestricaoSistema implements Serializable {

	private static final long serialVersionUID = 8798381756729306259L;
	private int codRestricaoSistema;
	private Servico servico;
	/**
	 * Stored as a bare long code, not a Sistema reference, unlike ServicoPK, which holds the
	 * Sistema object itself.
	 */
	private long sistemaPermitido;

	public RestricaoSistema() {
	}

	public RestricaoSistema(int codRestricaoSistema, Servico servico, long sistemaPermitido) {
		this.codRestricaoSistema = codRestricaoSistema;
		this.servico = servico;
		this.sistemaPermitido = sistemaPermitido;
	}

	public int getCodRestricaoSistema() {
		return this.codRestricaoSistema;
	}

	public void setCodRestricaoSistema(int codRestricaoSistema) {
		this.codRestricaoSistema = codRestricaoSistema;
	}

	public Servico getServico() {
		return this.servico;
	}

	public void setServico(Servico servico) {
		this.servico = servico;
	}

	public long getSistemaPermitido() {
		return this.sistemaPermitido;
	}

	public void setSistemaPermitido(long sistemaPermitido) {
		this.sistemaPermitido = sistemaPermitido;
	}

}
