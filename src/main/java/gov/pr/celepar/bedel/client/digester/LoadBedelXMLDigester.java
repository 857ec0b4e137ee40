package gov.pr.celepar.bedel.client.digester;

import java.io.InputStream;

import org.apache.commons.digester.Digester;

public class LoadBedelXMLDigester {

	private InputStream file;

	public LoadBedelXMLDigester(InputStream file) {
		this.file = file;
	}

	/**
	 * Metodo que faz a leitura do arquivo e retorna o objeto
	 */
	public Config getConfig() throws Exception {
		return carregar(file);
	}

	/**
	 * Metodo que aplica as regras do Digester ao XML de configuracao;
	 * retorna null caso a leitura falhe
	 * 
	 * @param xml
	 * @throws Exception
	 */
	private Config carregar(InputStream xml) throws Exception {
		Digester digester = new Digester();

		// No DTD validation. External general and parameter entities are disabled, so parsing does
		// not load external resources.
		digester.setValidating(false);
		digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
		digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Config is the root object. Each Atributo element gets its nome and valor from the
		// attributes of the same name.
		digester.addObjectCreate("Config", Config.class);
		digester.addObjectCreate("Config/Atributos", Atributos.class);
		digester.addObjectCreate("Config/Atributos/Atributo", Atributo.class);
		digester.addSetProperties("Config/Atributos/Atributo", "nome", "nome");
		digester.addSetProperties("Config/Atributos/Atributo", "valor", "valor");

		// When an element ends, its object is passed to the parent: Atributo goes to addAtributo
		// and Atributos goes to setAtributos.
		digester.addSetNext("Config/Atributos", "setAtributos");
		digester.addSetNext("Config/Atributos/Atributo", "addAtributo");

		// Faz o parser
		try {
			return (Config) digester.parse(xml);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

}
