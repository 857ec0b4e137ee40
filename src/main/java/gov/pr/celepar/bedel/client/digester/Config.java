package gov.pr.celepar.bedel.client.digester;

/**
 * Raiz do bedel.xml: guarda os Atributos que o Digester passa por setAtributos.
 */
public class Config {
	private Atributos atributos;

	public Atributos getAtributos() {
		return atributos;
	}

	public void setAtributos(Atributos atributos) {
		this.atributos = atributos;
	}
}
