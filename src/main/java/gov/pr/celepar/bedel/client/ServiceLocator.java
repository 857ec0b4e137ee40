package gov.pr.celepar.bedel.client;

import gov.pr.celepar.framework.exception.ApplicationException;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.log4j.Logger;

/**
 * Esta classe faz uma consulta no provedor de nomes para saber a URL de um
 * serviço de um sistema,
 * 
 */
public class ServiceLocator {

	/**
	 * Keyed by (sigla, nome) with no expiry. Only non-empty URLs are stored.
	 */
	private static Map<Tuple, String> cachedServicosUrl = new ConcurrentHashMap<Tuple, String>();
	private static Logger log = Logger.getLogger(ServiceLocator.class);

	public static String getCachedServiceUrl(String siglaSistema,
			String nomeServico) throws Exception {
		Tuple t = new Tuple(siglaSistema, nomeServico);
		return cachedServicosUrl.get(t);
	}

	/**
	 * Extrai a URL de um web service no Provedor de nomes
	 * 
	 * @param siglaSistema
	 * @param nomeServico
	 * @param urlProvedorDeNomes
	 *            String
	 * @return String
	 * @throws Exception
	 */
	public static String retrieveServiceUrl(String siglaSistema,
			String nomeServico, String urlProvedorDeNomes) throws Exception {

		String url = null;
		try {
			// A cache hit skips the remote call.
			url = getCachedServiceUrl(siglaSistema, nomeServico);
			if (url != null) {
				return url;
			}

			String endpoint = urlProvedorDeNomes;
			Service service = new Service();
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(new URL(endpoint));
			// Calls getUrlServico with siglaSistema and nomeServico as its arguments, in that
			// order.
			call.setOperationName(new QName("", "getUrlServico"));

			url = (String) call.invoke(new Object[] { siglaSistema, nomeServico });

			// An empty reply means the service is not registered; it is thrown, not cached. A null
			// reply fails here too and is logged and rethrown like any other error.
			if (url.length() < 1) {
				log.error("Serviço não encontrado: " + nomeServico
						+ " do sistema " + siglaSistema);
				throw new ApplicationException("Serviço não encotrado!");
			}
			log.info("url do serviço " + nomeServico + " definida em: " + url);

			Tuple t = new Tuple(siglaSistema, nomeServico);
			cachedServicosUrl.put(t, url);

		} catch (Exception e) {
			log.error("Falha ao tentar recuperar o endereço do webservice "
					+ nomeServico + "!", e);
			throw e;
		}

		return url;
	}

}
