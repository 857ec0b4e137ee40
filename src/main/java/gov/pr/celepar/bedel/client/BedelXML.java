/*
 * Holds one shared instance that reads name/value attributes from /WEB-INF/bedel.xml, through a
 * Digester-based loader, into a map on the first lookup, then answers every lookup from that map.
 * The servlet context from the first getInstance call is kept, and contexts passed later are
 * ignored.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.digester.Atributo;
import gov.pr.celepar.bedel.client.digester.Config;
import gov.pr.celepar.bedel.client.digester.LoadBedelXMLDigester;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe usada para recuperar dados do xml bedel.xml
 */
public class BedelXML {
	
	private static BedelXML _instance = null;
	
	private Map<String, String> configuracoes = null;
	private ServletContext context = null;
	
	private static Log logger = LogFactory.getLog(BedelXML.class);
	
	
	private BedelXML(ServletContext context) {
		this.context = context;
	}
	
	/**
	 * Retorna a instância única da classe
	 *
	 * @param context
	 * @return BedelXML
	 */
	public synchronized static BedelXML getInstance(ServletContext context) throws Exception{
		if(_instance==null){
			_instance = new BedelXML(context);			
		}
		return _instance;		
	}
	
    /**
     * Carrega as configurações através de Apache Digester. 
     */
    private void carregaConfiguracoes() {
    	
    	try {
    		
    		logger.info("**** Carregando arquivo de configuração do Bedel: WEB-INF/bedel.xml... ****");
    		
    		// The map is created before the file is opened, so after a failed load it stays
    		// non-null, empty or partly filled, and later lookups return null instead of loading
    		// again.
    		configuracoes = (configuracoes == null) ? new HashMap<String, String>(): configuracoes;
    		
			InputStream is = context.getResourceAsStream("/WEB-INF/bedel.xml");
			LoadBedelXMLDigester cxml = new LoadBedelXMLDigester(is);
			
    		Config config = cxml.getConfig();
    		
    		for( Atributo atr: config.getAtributos().getAtributos() ) {
    			logger.info("Atributo: " + atr.getNome() + " valor: " + atr.getValor());
    			// An attribute name that appears twice keeps the last value read.
    			configuracoes.put(atr.getNome(), atr.getValor());
    		}
    		
    		logger.info("**** Configuração do Bedel carregada! ****");
    		
    	} catch (Exception e) {
    		logger.error("**** Erro! Arquivo de configuração do Bedel, WEB-INF/bedel.xml, não encontrado! "
    				+ " ****", e);
    	}
    }
    
    public String recuperaProvedorDeNomes() throws Exception {
    	// Returns null when the key is absent or the file could not be loaded.
    	return recupera( "provedorDeNomes" );
    }
	
    /**
     * Recupera o valor de um atributo
     *
     * @param key
     * @return String
     * @throws Exception
     */
    private String recupera(String key) throws Exception {
    	String obj = null;
        
        if(configuracoes==null){ //faz carga na primeira vez que chamado.
        	carregaConfiguracoes();
        }
        
        obj = configuracoes.get(key);
        return obj;
    }
}
