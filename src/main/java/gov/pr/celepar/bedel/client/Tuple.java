/*
 * Pairs a system acronym and a service name as a map key for cached service URLs, with equality
 * over both fields.
 */
package gov.pr.celepar.bedel.client;

public class Tuple {

	public String getNomeServico() {
		return nomeServico;
	}

	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}

	public String getSiglaSistema() {
		return siglaSistema;
	}

	public void setSiglaSistema(String siglaSistema) {
		this.siglaSistema = siglaSistema;
	}

	private String siglaSistema = "";

	private String nomeServico = "";

	public Tuple(String siglaSistema, String nomeServico) {
		setSiglaSistema(siglaSistema);
		setNomeServico(nomeServico);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Tuple) {
			Tuple t = (Tuple) obj;
			if (t.getSiglaSistema().equals(this.getSiglaSistema())
					&& t.getNomeServico().equals(this.getNomeServico())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the concatenation, so ("ab","c") and ("a","bc") share a hash; equals still tells
		// them apart.
		return (siglaSistema + nomeServico).hashCode();
	}

}
