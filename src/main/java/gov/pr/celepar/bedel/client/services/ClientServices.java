package gov.pr.celepar.bedel.client.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

import org.apache.axis.MessageContext;
import org.apache.axis.description.JavaServiceDesc;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * Service cliente para listagem dos servicos de determinado cliente
 * permitindo consulta de servicos e seus metodos
 */

public class ClientServices {
	/**
	 * Sufixo do atributo do contexto do servlet que guarda o AxisServer
	 */
	protected static final String ATTR_AXIS_ENGINE = "AxisEngine";

	/**
	 * Nome do servico
	 */
	protected String nome;
	
	public ClientServices() {
	}
	
    
    /**
     * Metodo que lista servicos disponiveis retornando o nome da classe de implementacao de cada servico
     *  
     * @return String[] - vetor com o nome das classes dos servicos disponiveis
     * @throws Exception - Exceção
     */
	public String[] getClientServices() throws Exception {
		
		Collection<String> c = new ArrayList<String>();
			
		try {
			HttpServlet srv = (HttpServlet) MessageContext.getCurrentContext().getProperty(HTTPConstants.MC_HTTP_SERVLET);
			ServletContext context = srv.getServletContext();
			AxisServer server = (AxisServer) context.getAttribute(srv.getServletName() + ATTR_AXIS_ENGINE);
			
			Iterator iterator = server.getConfig().getDeployedServices();
			while (iterator.hasNext()) {
				// Every deployed service is expected to be a JavaServiceDesc. Any other
				// description type throws ClassCastException.
				JavaServiceDesc sd = (JavaServiceDesc) iterator.next();
				c.add(sd.getImplClass().getName());
			}
			return c.toArray(new String[c.size()]);

		} catch (Exception e) {
			throw e;
		}
		
	}

}
