/*
 * Serializable bean for one consumer restriction, tying a Consumidor to a Servico under its own
 * numeric id. RestricaoConsumidorFacade treats the existence of such a record as the answer to its
 * check.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

public class RestricaoConsumidor implements Serializable {

	private static final long serialVersionUID = -9071438179626104569L;
	private long codRestricaoConsumidor;
	private Consumidor consumidor;
	private Servico servico;

	public RestricaoConsumidor() {
	}

	/**
	 * Sets every field, whereas the no-argument constructor leaves consumidor and servico null and
	 * the id 0.
	 */
	public RestricaoConsumidor(long codRestricaoConsumidor, Consumidor consumidor, Servico servico) {
		this.codRestricaoConsumidor = codRestricaoConsumidor;
		this.consumidor = consumidor;
		this.servico = servico;
	}

	public long getCodRestricaoConsumidor() {
		return this.codRestricaoConsumidor;
	}

	public void setCodRestricaoConsumidor(long codRestricaoConsumidor) {
		this.codRestricaoConsumidor = codRestricaoConsumidor;
	}

	public Consumidor getConsumidor() {
		return this.consumidor;
	}

	public void setConsumidor(Consumidor consumidor) {
		this.consumidor = consumidor;
	}

	public Servico getServico() {
		return this.servico;
	}

	public void setServico(Servico servico) {
		this.servico = servico;
	}
}
