package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.facade.RestricaoConsumidorFacade;
import gov.pr.celepar.bedel.client.facade.RestricaoipFacade;
import gov.pr.celepar.bedel.client.facade.ServicoFacade;
import gov.pr.celepar.bedel.pojo.Servico;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handler Axis que verifica as restrições de acesso aos serviços cadastrados no Bedel.
 */
public class Handler extends BasicHandler {

	private static final long serialVersionUID = 6826206033373054475L;
	
	private static final String HANDLER_PROPERTIES = "handler.properties";
	private static Log logger = LogFactory.getLog(Handler.class);
	private Properties prop;
	/**
	 * Taken from the first service resolved and kept for the life of the class. Every later
	 * restriction check uses that system code.
	 */
	private static Long codSistema = null;
	/**
	 * Cache lifetime in milliseconds, i.e. 60 seconds.
	 */
	private static final long TEMPO_REFRESH = 60000;
	private static final String PACOTE_SERVICES = "gov.pr.celepar.bedel.client.services";
	protected static final String ATTR_AXIS_ENGINE = "AxisEngine";
	
	private static Map<String,Servico> mapServicos = null;
	private static long timerServicos = 0;
	
	private static Map<String,Map<String,Boolean>> mapRestricaoIp = null; 
	private static long timerRestricaoIp = 0;
	
	private static Map<String,Map<String,Boolean>> mapRestricaoConsumidor = null;  
	private static long timerRestricaoConsumidor = 0;
	
	
	/**
	 * Método usado para recuperar o mapa de serviços que usa como chave a 
	 * url e como valor o (objeto) Servico
	 * 
	 * @throws Exception
	 */
    private static Map<String,Servico> getMapServicos() throws Exception{
    	// Returns the cached map while it is at most TEMPO_REFRESH old. Otherwise it restarts the
    	// timer and returns a new empty map. The caller stores that map in the static field, so
    	// all entries are dropped together about once a minute.
    	if((mapServicos!=null)&&((System.currentTimeMillis()-timerServicos)<=TEMPO_REFRESH)){
    		return mapServicos;
    	}else{
    		timerServicos	= System.currentTimeMillis();
    		return new HashMap<String,Servico>();
    	}
    }
	
    /**
     * Método usado para recuperar o mapa de restrições por ip, que usa como chave o
     * nomeServico e como valor um mapa de ip para o resultado da restrição.
     * 
     * @throws Exception
     */	
    private static Map<String,Map<String,Boolean>> getMapRestricaoIp() throws Exception{
    	// Same expiry rule as getMapServicos, for the ip cache.
    	if((mapRestricaoIp!=null)&&((System.currentTimeMillis()-timerRestricaoIp)<=TEMPO_REFRESH)){        		
    		return mapRestricaoIp;
    	}else{
    		timerRestricaoIp = System.currentTimeMillis();
    		return new HashMap<String,Map<String,Boolean>>();
    	}
    }

    /**
     * Método usado para recuperar o mapa de restrições por consumidor, que usa como chave o
     * nomeServico e como valor um mapa de consumidor para o resultado da restrição.
     * 
     * @throws Exception
     */		
    private static Map<String,Map<String,Boolean>> getMapRestricaoConsumidor() throws Exception{
    	// Same expiry rule as getMapServicos, for the consumer cache.
    	if((mapRestricaoConsumidor!=null)&&((System.currentTimeMillis()-timerRestricaoConsumidor)<=TEMPO_REFRESH)){        		
    		return mapRestricaoConsumidor;
    	}else{
    		timerRestricaoConsumidor = System.currentTimeMillis();
    		return new HashMap<String,Map<String,Boolean>>();
    	}
    }
    
    /**
     * Método usado para recuperar o nome (objeto com tag Servico) de um determinado servico a partir da 
     * sua urlServico. Caso tenha encontrado no cache, recupera, caso contrario consulta diretamente o banco.
     * 
     * @param transportUrl
     * @return servico
     * @throws Exception
     */	
	private static synchronized Servico getServico(String transportUrl) throws Exception{
        try
        {
        	Servico servico;
        	mapServicos = getMapServicos();
        	
        	// A stored null counts as a miss, so an unknown URL is looked up in the database on
        	// every call.
        	if((mapServicos.containsKey(transportUrl))&&(mapServicos.get(transportUrl)!=null)){
        		logger.info("BEDEL HANDLER: Encontrou serviço no cache. Recuperando dados do cache.");
                servico = mapServicos.get(transportUrl);
        	}else{
        		logger.info("BEDEL HANDLER: Não encontrou serviço no cache. Recuperando do banco.");
                servico = ServicoFacade.buscarServico(transportUrl);
        		mapServicos.put(transportUrl,servico);
        	}
        	
        	return servico;
        }catch(Exception e){
            throw e;
        }	
	}

	/**
	 * Método usado para verificar se a RestricaoIp permite ou não um determinado acesso de acordo
	 * com o seu ip. Caso tenha encontrado no cache, recupera, caso contrário consulta diretamente
	 * o banco.
	 *
	 * @param codSistema
	 * @param nomeServico
	 * @param ipConsumidor
	 * @return boolean (se a restrição permite acesso do cliente).
	 * @throws Exception
	 */	    
	private static synchronized Boolean getRestricaoIp(Long codSistema,String nomeServico,String ipConsumidor) throws Exception{
        try {
        	Boolean restricao = false;
    		mapRestricaoIp = getMapRestricaoIp();

    		// Keyed by service name, then by ip. A stored false is also returned, so denials stay
    		// cached until the map expires.
    		if((mapRestricaoIp.containsKey(nomeServico))&&(mapRestricaoIp.get(nomeServico).containsKey(ipConsumidor))){
    			logger.info("BEDEL HANDLER: Encontrou restrição ip no cache. Recuperando dados do cache.");
    			restricao = mapRestricaoIp.get(nomeServico).get(ipConsumidor);
    		}else{
    			logger.info("BEDEL HANDLER: Não encontrou restrição ip no cache. Recuperando do banco.");
    			restricao = RestricaoipFacade.verificaRestricao(codSistema, nomeServico, ipConsumidor);
    			Map<String,Boolean> mapIp;
    			if(mapRestricaoIp.containsKey(nomeServico))
    				mapIp = mapRestricaoIp.get(nomeServico);
    			else{
    				mapIp = new HashMap<String,Boolean>();
    				mapRestricaoIp.put(nomeServico, mapIp);
    			}
    			mapIp.put(ipConsumidor, restricao);
    		}

    		return restricao;
    	}catch(Exception e){
    		throw e;
    	}
	}
	
	/**
	 * Método usado para verificar se a RestricaoConsumidor permite ou não um determinado acesso de acordo
	 * com o seu consumidor (através de login, senha). Caso tenha encontrado no cache, recupera, 
	 * caso contrário consulta diretamente o banco.
	 *
	 * @param consumidor
	 * @param codSistema
	 * @param nomeServico
	 * @return boolean (se a restrição permite acesso do cliente).
	 * @throws Exception
	 */
    private static synchronized Boolean getRestricaoConsumidor(String consumidor,Long codSistema,String nomeServico) throws Exception{
    	try {
    		Boolean restricao = false;
    		mapRestricaoConsumidor = getMapRestricaoConsumidor();
    		// Keyed by service name, then by login; anonymous calls use the empty login.
    		if ((mapRestricaoConsumidor.containsKey(nomeServico))
    				&& (mapRestricaoConsumidor.get(nomeServico).containsKey(
    						consumidor))) {
    			logger.info("BEDEL HANDLER: Encontrou restrição consumidor no cache. Recuperando dados do cache.");
    			restricao = mapRestricaoConsumidor.get(nomeServico).get(consumidor);
    		} else {
    			logger.info("BEDEL HANDLER: Não encontrou restrição consumidor no cache. Recuperando do banco.");
    			restricao = RestricaoConsumidorFacade.verificaRestricao(
    					consumidor, codSistema, nomeServico);
    			Map<String, Boolean> mapConsumidor;
    			if (mapRestricaoConsumidor.containsKey(nomeServico)) {
    				mapConsumidor = mapRestricaoConsumidor
    						.get(nomeServico);
    			} else {
    				mapConsumidor = new HashMap<String, Boolean>();
    				mapRestricaoConsumidor.put(nomeServico,
    						mapConsumidor);
    			}
    			mapConsumidor.put(consumidor, restricao);
    		}

    		return restricao;
    	} catch (Exception e) {
    		throw e;
    	}
    }
    
    /** 
     * Método usado para analisar a classe que chama os serviços de forma a identificar se esta
     * é um serviço interno (usada para ativar ou desativar operações de controle do Bedel) ou
     * um serviço que funciona como qualquer outro.
     * 
     * Caso seja uma classe do Bedel, então é serviço de controle do proprio Bedel!
     * 
     * @param nomeDaClasse
     * @return boolean (se for uma classe de serviço sobre o Bedel)
     * @throws Exception
     */
    private Boolean ehWSBedel(String nomeDaClasse) throws Exception{
		// Prefix test on the full class name, so subpackages also match.
		if(nomeDaClasse.startsWith(PACOTE_SERVICES)){
			return true;
		} else {
			return false;
		}
    }
    
    /**
     * Inicializa o handler.
     * 
     */
    public void init(){
		try {
			prop = new Properties();
			// If the file cannot be loaded, prop stays empty and the denial fault carries a null
			// message.
			prop.load(Handler.class.getResourceAsStream(HANDLER_PROPERTIES));
		} catch ( Exception e ) {
			logger.error("Erro ao carregar o arquivo .properties");
		}    	
    }    
    
    /**
     * Método responsável por avaliar a chamada ao método de um serviço e verificar
     * se a mesma é conforme as restrições cadastradas.
     * 
     * @param msgContext
     * @throws AxisFault
     */
    public void invoke (MessageContext msgContext) throws AxisFault {
        String ipConsumidor=null;
        String nomeServico=null;        
        
        try{
        	
            SOAPService ss = msgContext.getService();
            // Requests not bound to a service pass with no checks.
            if(ss == null){
            	return;
            }
            String nomeDaClasse = ss.getOption("className").toString();
            
            if(ehWSBedel(nomeDaClasse)){
            	logger.info("*** BEDEL HANDLER: Web service interno do Bedel. Ignorando restrições de acesso. ***");
            	return; //se é WS do Bedel, passa direto
            }

            String transportUrl = msgContext.getStrProp("transport.url");
            logger.debug("*** BEDEL HANDLER: Url requisitada: "+transportUrl+" ***");
            Servico servico = getServico(transportUrl);
            
            // An unregistered URL raises a fault instead of passing through.
            if( servico == null) {
            	throw new Exception("Não foi possível identificar o serviço requisitado. "
            			+ "Verifique se o cadastro do serviço foi realizado corretamente.");
            }
            
            if( codSistema == null ) {
            	codSistema = servico.getId().getSistema().getCodSistema();
            }
            
            nomeServico = servico.getId().getNomeServico();
            
            String consumidor = msgContext.getUsername();
            // Null user and ip become "" so they can be cache keys and query arguments.
            consumidor = (consumidor == null)?"":consumidor;
            
            // IP de quem pede o webservice
            ipConsumidor = msgContext.getStrProp("remoteaddr");
            ipConsumidor = (ipConsumidor == null)?"":ipConsumidor;

            
            // Public services skip both checks.
            if( servico.getPublico() ) {
            	logger.info("*** Serviço é público, ignorando restrições de acesso... ***");
            }else{
            
            	logger.info("*** Verificando restrições... ***");
            
            	Boolean restricaoIp = getRestricaoIp(codSistema, nomeServico,ipConsumidor);
            	Boolean restricaoConsumidor = getRestricaoConsumidor(consumidor, codSistema, nomeServico); 
             	logger.info("Restrição Ip: " + (restricaoIp ? "passou." : "NÃO PASSOU."));
             	logger.info("Restrição Consumidor: " + (restricaoConsumidor ? "passou." : "NÃO PASSOU."));

            	// Access needs both the ip check and the consumer check to pass.
            	if( !( (restricaoIp) && (restricaoConsumidor) ) ) {
            		logger.info("*** Consumidor não autorizado ***");
            		throw new AxisFault(prop.getProperty("autenticacao.falha"));
            	}
            
            }
            
            
        }catch(AxisFault fault){
        	// A denial is rethrown unchanged so its message reaches the client. Any other error is
        	// wrapped in a generic fault.
        	throw fault;
		} catch (Exception e) {
			logger.error("*** Erro ao verificar restrições de acesso ***", e);
			throw new AxisFault("Erro ao verificar restrições de acesso ao serviço web.", e);
		}
    }
}
