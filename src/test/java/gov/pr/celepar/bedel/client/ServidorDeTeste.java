package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.database.BancoDeTeste;

import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.apache.axis.transport.http.AxisServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Jetty com BedelFilter e AxisServlet em /teste/services/*, como a aplicação de exemplo os junta.
 */
public class ServidorDeTeste {

	public static final String URL = "http://localhost:8089/teste/services/";
	private static Server server;

	public static synchronized void inicia() throws Exception {
		if (server == null) {
			BancoDeTeste.prepara();
			server = new Server(8089);
			ServletContextHandler contexto = new ServletContextHandler(null, "/teste");
			contexto.setResourceBase(ServidorDeTeste.class.getResource("/webapp").toString());
			contexto.addFilter(BedelFilter.class, "/services/*", EnumSet.of(DispatcherType.REQUEST));
			contexto.addServlet(AxisServlet.class, "/services/*");
			server.setHandler(contexto);
			server.start();
		}
	}
}
