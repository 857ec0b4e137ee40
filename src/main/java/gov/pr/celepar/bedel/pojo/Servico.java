/*
 * Serializable bean for a published service, keyed by ServicoPK (system and service name). It also
 * holds the hosting Servidor, a description, the web context, a user code, a public flag, and the
 * sets of IP and consumer restrictions attached to it.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;
import java.util.Set;

public class Servico implements Serializable {

	private static final long serialVersionUID = 1L;
	private ServicoPK id;
	private Servidor servidor;
	private String descricaoServico;
	/**
	 * ServicoFacade looks services up by this context, together with the server URL and service
	 * name taken from a request URL.
	 */
	private String contexto;
	private long codUsuario;
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
	private Boolean publico;
	/**
	 * Unlike Consumidor's set, neither restriction set is initialised here, so both stay null
	 * until a setter is called.
	 */
	private Set<Restricaoip> restricoesIp;
	private Set<RestricaoConsumidor> restricoesConsumidores;

	public Servico() {
	}

	/**
	 * Leaves description, context, user code and both restriction sets at their defaults.
	 */
	public Servico(ServicoPK id, Servidor servidor) {
		this.id = id;
		this.servidor = servidor;
	}

	public Servico(ServicoPK id, Servidor servidor, String descricaoServico, String contexto) {
		this.id = id;
		this.servidor = servidor;
		this.descricaoServico = descricaoServico;
		this.contexto = contexto;
	}

	public ServicoPK getId() {
		return this.id;
	}

	public void setId(ServicoPK id) {
		this.id = id;
	}

	public Servidor getServidor() {
		return this.servidor;
	}

	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}

	public String getDescricaoServico() {
		return this.descricaoServico;
	}

	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}

	public String getContexto() {
		return this.contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public long getCodUsuario() {
		return codUsuario;
	}

	public void setCodUsuario(long codUsuario) {
		this.codUsuario = codUsuario;
	}

	public Boolean getPublico() {
		return publico;
	}

	public void setPublico(Boolean publico) {
		this.publico = publico;
	}

	public Set<Restricaoip> getRestricoesIp() {
		return restricoesIp;
	}

	public void setRestricoesIp(Set<Restricaoip> restricoesIp) {
		this.restricoesIp = restricoesIp;
	}

	public Set<RestricaoConsumidor> getRestricoesConsumidores() {
		return restricoesConsumidores;
	}

	public void setRestricoesConsumidores(Set<RestricaoConsumidor> restricoesConsumidores) {
		this.restricoesConsumidores = restricoesConsumidores;
	}
	
	

}
