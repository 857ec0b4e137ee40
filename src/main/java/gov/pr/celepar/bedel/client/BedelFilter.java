/*
 * Forwards each request whose URI contains "/services/" to the path after that marker, once that
 * path is checked to stay relative, and answers 404 otherwise; other requests are forwarded to the
 * empty path, and the chain is never continued.
 */
package gov.pr.celepar.bedel.client;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.net.URLDecoder;

import org.apache.log4j.Logger;

public class BedelFilter implements Filter {

	private static Logger log = Logger.getLogger(BedelFilter.class);


	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
	      
		 
	    HttpServletRequest httpRequest = (HttpServletRequest)request;  
	    // For "/app/services/Ws" this gives ["/app", "Ws"]; a URI ending in "/services/" gives
	    // length 1, since split drops trailing empty strings.
	    String[] nomeServico = (httpRequest.getRequestURI()).split("/services/");
	    
	    if(nomeServico.length>1){
	        if(!caminhoRelativoValido(nomeServico[1])){
	            log.debug("BEDEL FILTER: Caminho de serviço inválido: "+nomeServico[1]);
	            ((HttpServletResponse)response).sendError(HttpServletResponse.SC_NOT_FOUND);
	            return;
	        }
	        log.debug("BEDEL FILTER: Repassando para "+nomeServico[1]);
	        request.getRequestDispatcher(nomeServico[1]).forward(request, response);     
	    }else{
	        request.getRequestDispatcher("").forward(request, response);    	    	
	    }
	}

	@Override
	public void destroy() {
	}

	/**
	 * Both raw and decoded forms are checked, so "%2e%2e/x" is refused like "../x"; a malformed
	 * escape makes decode throw and is refused too.
	 */
	private static boolean caminhoRelativoValido(String caminho) throws IOException {
		String decodificado;
		try {
			decodificado = URLDecoder.decode(caminho, "UTF-8");
		} catch (IllegalArgumentException e) {
			return false;
		}
		for (String c : new String[] { caminho, decodificado }) {
			if (c.startsWith("/") || c.indexOf('\\') >= 0) {
				return false;
			}
			for (String segmento : c.split("/")) {
				// Path parameters and spaces are cut first, so "..;x=1" still counts as a parent
				// step.
				if (segmento.split(";", -1)[0].trim().equals("..")) {
					return false;
				}
			}
		}
		return true;
	}

}
