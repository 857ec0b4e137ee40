/*
 * Contract for looking up an EnderecoServidor by the URL of its server.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.EnderecoServidor;
import gov.pr.celepar.framework.exception.ApplicationException;

public interface EnderecoServidorDAO {

	public EnderecoServidor obter(String urlServidor) throws ApplicationException, Exception;
}
