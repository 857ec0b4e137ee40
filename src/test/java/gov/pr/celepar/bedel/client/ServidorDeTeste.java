package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.database.BancoDeTeste;

import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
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

	/**
	 * Chamada Axis à operação de um serviço deste servidor, que é iniciado se preciso.
	 */
	public static Call chamada(String servico, String operacao) throws Exception {
		inicia();
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(URL + servico);
		call.setOperationName(new QName("", operacao));
		return call;
	}
}
