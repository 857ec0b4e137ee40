/*
 * Holds the Atributo objects that the Digester rules in LoadBedelXMLDigester add while reading the
 * Atributos element, in document order.
 */
package gov.pr.celepar.bedel.client.digester;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Atributos {
	private List<Atributo> atributos = new ArrayList<Atributo>();

	public Atributos() {
	}

	public void addAtributo(Atributo atributo) {
		atributos.add(atributo);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Atributo> getAtributos() {
		return this.atributos;
	}

	public String toString() {
		return new ToStringBuilder(this).append("atributos", getAtributos()).toString();
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Atributos)) {
			return false;
		}
		return super.equals(other);
	}
}
