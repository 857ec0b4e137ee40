package gov.pr.celepar.bedel.client;

/**
 * Cache key for ServiceLocator. Two tuples are equal only when both fields match.
 */
public class Tuple {

	public String getNomeSistema() {
		return nomeServico;
	}

	public void setNomeSistema(String nomeSistema) {
		this.nomeServico = nomeSistema;
	}

	public String getSiglaSistema() {
		return siglaSistema;
	}

	public void setSiglaSistema(String siglaSistema) {
		this.siglaSistema = siglaSistema;
	}

	private String siglaSistema = "";

	private String nomeServico = "";

	public Tuple(String siglaSistema, String nomeSistema) {
		setSiglaSistema(siglaSistema);
		setNomeSistema(nomeSistema);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Tuple) {
			Tuple t = (Tuple) obj;
			if (t.getSiglaSistema().equals(this.getSiglaSistema())
					&& t.getNomeSistema().equals(this.getNomeSistema())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the concatenation, so equal tuples hash alike. ("ab","c") and ("a","bc") share a
		// hash but are still unequal.
		return (siglaSistema + nomeServico).hashCode();
	}

}
