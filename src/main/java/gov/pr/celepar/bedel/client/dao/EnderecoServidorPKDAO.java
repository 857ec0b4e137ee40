/*
 * Contract for loading an EnderecoServidorPK by its numeric long code.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.EnderecoServidorPK;
import gov.pr.celepar.framework.exception.ApplicationException;

public interface EnderecoServidorPKDAO {

	public EnderecoServidorPK obter(long codigo) throws ApplicationException, Exception;
}
