package gov.pr.celepar.bedel.client;

import gov.pr.celepar.framework.exception.ApplicationException;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.varia.property.SystemPropertiesService;

/**
 * Singleton holding the Bedel client settings and, once found, the address of the name provider.
 */
public class BedelConfig {

	private static BedelConfig _instance = null;
	private ServletContext context = null;
	private String nomeAplicacao = null;
	private String enderecoProvedorDeNomes = null;
	private String cachedUrlProvedorDeNomes = null;
	
	private static Log logger = LogFactory.getLog(BedelConfig.class);
	
    private BedelConfig(){}

    private BedelConfig(ServletContext context){
    	this.context = context;
    	this.nomeAplicacao = context.getInitParameter("nomeAplicacao");
    }

    /**
     * Only the first call creates the instance. Later calls return it and ignore their context, so
     * nomeAplicacao comes from the first context only.
     */
    public synchronized static BedelConfig getInstance(ServletContext context){
		if(_instance==null){
	        _instance = new BedelConfig(context);
	    }
	    return _instance;		
	}
    
    /**
     * If this runs first, the instance has no context, and discovery skips bedel.xml until
     * setContext is called.
     */
    public synchronized static BedelConfig getInstance(){
		if(_instance==null){
	        _instance = new BedelConfig();
	    }
	    return _instance;		
	}
    
  
    /**
     * Recupera o endereço de um servico que é serviço em outro sistema.
     * Consulta ao provedor de nomes Bedel.
     * 
     * @param siglaSistema
     * @param nomeServico
     * @return
     * @throws ApplicationException
     * @throws Exception 
     */
    public String getUrl(String siglaSistema, String nomeServico) throws ApplicationException, Exception{
    	// Discovery runs on every lookup. After the first success it returns the cached address at
    	// once.
    	String urlProvedorDeNomes = discoverNameProviderURL();
    	return ServiceLocator.retrieveServiceUrl(siglaSistema, nomeServico, urlProvedorDeNomes);
    }
    
    /**
     * Descobre, através de teste sucessivo de métodos, o endereço do provedor de nomes Bedel.
     * 
     * @return
     * @throws ApplicationException
     * @throws Exception
     */
    private String discoverNameProviderURL() throws ApplicationException, Exception {
    	// Sources are tried in order: JBoss system properties, then WEB-INF/bedel.xml, then the
    	// value given to setEnderecoProvedorDeNomes. The first non-null one is cached and
    	// returned. If all three are null, ApplicationException is thrown and nothing is cached,
    	// so the next call tries every source again.
    	if( cachedUrlProvedorDeNomes != null ) {
    		return cachedUrlProvedorDeNomes;
    	} else {
        	String nameProviderURL = null;
        	
    		nameProviderURL = getProvedorDeNomesJboss();
        	if( nameProviderURL == null ){
        		// bedel.xml is only consulted when a context is known.
        		nameProviderURL = context != null ? getProvedorDeNomesXML( context ) : null;
        		if(nameProviderURL == null){
        			nameProviderURL = enderecoProvedorDeNomes;
      
    	    		if(nameProviderURL==null){
    	    			logger.error("Endereço de provedor de nomes do Bedel não encontrado! "
    	    					+ "O arquivo WEB-INF/bedel.xml existe e está configurado?");
    	    			throw new ApplicationException("Impossível recuperar o endereço do provedor de nomes Bedel!");
    	    		} else {
    	    			cachedUrlProvedorDeNomes = nameProviderURL;
    	    			logger.info("**** Recuperado endereço de provedor de nomes do Bedel "
    	    					+ "definido manualmente ****");
    	    			return nameProviderURL;
    	    		}
        		} else {
        			logger.info("**** Recuperado endereço de provedor de nomes do Bedel "
        					+ "do arquivo de configuração: WEB-INF/bedel.xml ****");
        			cachedUrlProvedorDeNomes = nameProviderURL;
        			return nameProviderURL;
        		}
        	} else {
        		logger.info("**** Recuperado endereço de provedor de nomes do Bedel "
        				+ "do arquivo de properties do JBOSS ****");
        		cachedUrlProvedorDeNomes = nameProviderURL;
        		return nameProviderURL;
        	}
    	}
    }
    
    /**
     * Método para recuperar a url provedorDeNomes do Bedel.
     * O arquivo de propriedades do JBOSS deve ser editado para armazenar esse endereço.
     * 
     * @return
     * @throws Exception
     */
    private String getProvedorDeNomesJboss() throws Exception {
    		// Reads the "provedorDeNomes" property, which is null when unset.
    		SystemPropertiesService sps = new SystemPropertiesService();
    		String urlBedelWS = sps.get("provedorDeNomes"); //URL do webservice do Bedel
        	return urlBedelWS;
    }
    
    /**
     * Método para recuperar a url provedorDeNomes do Bedel.
     * O arquivo de configuração bedel.xml deve estar configurado.
     * 
     * @param context
     * @return
     * @throws Exception
     */
    private String getProvedorDeNomesXML(ServletContext context) throws Exception {
    	BedelXML bedelXML = BedelXML.getInstance( context );
    	return bedelXML.recuperaProvedorDeNomes();
    }    
    
	public ServletContext getContext() {
		return context;
	}

	public void setContext(ServletContext context) {
		this.context = context;
	}

	public String getEnderecoProvedorDeNomes() {
		return enderecoProvedorDeNomes;
	}

	public void setEnderecoProvedorDeNomes(String enderecoProvedorDeNomes) {
		this.enderecoProvedorDeNomes = enderecoProvedorDeNomes;
	}

	public String getNomeAplicacao() {
		return nomeAplicacao;
	}

	public void setNomeAplicacao(String nomeAplicacao) {
		this.nomeAplicacao = nomeAplicacao;
	}
	
	public String getCachedUrlProvedorDeNomes() {
		return cachedUrlProvedorDeNomes;
	}

	public void setCachedUrlProvedorDeNomes(String cachedUrlProvedorDeNomes) {
		this.cachedUrlProvedorDeNomes = cachedUrlProvedorDeNomes;
	}
    
}
