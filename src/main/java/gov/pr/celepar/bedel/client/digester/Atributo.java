package gov.pr.celepar.bedel.client.digester;

/**
 * Um elemento Atributo do bedel.xml: o Digester preenche nome e valor a partir dos atributos do
 * elemento.
 */
public class Atributo {
	private String nome;
	private String valor;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
