/*
 * Composite key of a Servico: the owning Sistema object plus the service name.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class ServicoPK implements Serializable {

	private static final long serialVersionUID = -8449709887571703279L;
	/**
	 * Holds the Sistema entity itself, not its code, unlike EnderecoServidorPK, which stores plain
	 * codes.
	 */
	private Sistema sistema;
	private String nomeServico;

	public ServicoPK() {
	}

	public ServicoPK(Sistema sistema, String nomeServico) {
		this.sistema = sistema;
		this.nomeServico = nomeServico;
	}

	public String getNomeServico() {
		return this.nomeServico;
	}

	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}

	public Sistema getSistema() {
		return this.sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

}
