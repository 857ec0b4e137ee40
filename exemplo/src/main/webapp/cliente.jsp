<%@ page contentType="text/html; charset=UTF-8" import="gov.pr.celepar.bedel.client.BedelConfig,
	gov.pr.celepar.bedel.client.anexo.Consumidor, org.apache.axis.client.Call, org.apache.axis.client.Service,
	javax.xml.namespace.QName, java.io.InputStream, java.util.Scanner, org.apache.commons.lang.StringEscapeUtils" %>
<html>
<head><title>Cliente do Bedel</title></head>
<body>
<%
	try {
		String url = BedelConfig.getInstance(application).getUrl(request.getParameter("sigla"), request.getParameter("servico"));
		out.println("<p>Endere&ccedil;o: " + StringEscapeUtils.escapeHtml(url) + "</p>");

		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(url);
		call.setOperationName(new QName("", "eco"));
		call.setUsername(request.getParameter("usuario"));
		String[] textos = request.getParameterValues("texto");
		for (String texto : textos == null ? new String[0] : textos) {
			Consumidor.adicionaAnexo(texto.getBytes("UTF-8"), call);
		}
		out.println("<p>Anexos recebidos: " + call.invoke(new Object[0]) + "</p>");

		for (InputStream anexo : Consumidor.recuperaAnexos(call.getResponseMessage())) {
			out.println("<p>" + StringEscapeUtils.escapeHtml(new Scanner(anexo, "UTF-8").useDelimiter("\\A").next()) + "</p>");
		}
	} catch (Exception e) {
		out.println("<p>Erro: " + StringEscapeUtils.escapeHtml(e.getMessage()) + "</p>");
	}
%>
</body>
</html>
