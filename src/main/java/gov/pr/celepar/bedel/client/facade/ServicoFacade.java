/*
 * Looks up a Servico from a request URL by splitting it into server address, context and service
 * name.
 */
package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.net.URL;
import java.util.StringTokenizer;

public class ServicoFacade extends SuperFacade{

	public static Servico buscarServico(String urlRequest) throws ApplicationException, Exception {
		URL url = new URL(urlRequest);
		StringBuffer urlServidor = new StringBuffer();
		urlServidor.append(url.getProtocol()+"://").append(url.getHost()+":").append(url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
		
		// In the path, the first segment is the context, the second is skipped and the third is
		// the service name, so /ctx/services/Calc gives ctx and Calc. With fewer than three
		// segments, nextToken throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(url.getPath(), "/");
		String contexto = st.nextToken();
		st.nextToken();
		String nomeServico = st.nextToken();
		
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		return hibernateFactory.getServicoDAO().obter(urlServidor.toString(), contexto, nomeServico);
	}
}
