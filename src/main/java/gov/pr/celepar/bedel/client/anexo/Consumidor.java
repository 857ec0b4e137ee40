package gov.pr.celepar.bedel.client.anexo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.activation.DataHandler;

import org.apache.axis.Message;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * Classe utilizada pelo consumidor dos serviços.
 * Metodos para adicionar um anexo a um chamada do tipo Call
 * para recuperar os anexos de uma resposta
 */
public class Consumidor {

	
	/**
	 * Adiciona um novo anexo
	 * @param anexo conteu do anexo
	 * @param call câmada a ser transportada com o anexo
	 */
	public static void adicionaAnexo(byte[] anexo, Call call) throws Exception {
		// A null array throws NullPointerException here, before the call is touched.
		Consumidor.adicionaAnexo(new ByteArrayInputStream(anexo), call);
	}


	/**
	 * Adiciona um novo anexo
	 * @param anexo stream com o conteudo do anexo
	 * @param call câmada a ser transportada com o anexo
	 */
	public static void adicionaAnexo(InputStream anexo, Call call) throws Exception {
		// Each call adds one more attachment part to the call, after any parts added earlier.
		DataHandler dataHandler = new DataHandler(new BedelDataSource(anexo));
		AttachmentPart attachmentPart = new AttachmentPart(dataHandler);
		call.addAttachmentPart(attachmentPart);
	}


	/**
	 * Adiciona um novo anexa
	 * @param anexo conteu do anexo
	 * @param stub câmada a ser transportada com o anexo
	 */
	public static void adicionaAnexo(byte[] anexo, Object stub) throws Exception {
		Consumidor.adicionaAnexo(new ByteArrayInputStream(anexo), stub);
	}


	/**
	 * Adiciona um novo anexa
	 * @param anexo conteu do anexo
	 * @param stub call consumidor a ser transportado com o anexo
	 */
	public static void adicionaAnexo(InputStream anexo, Object stub) throws Exception {
		// Anything that is not an Axis Stub, including null, is skipped without error, and no
		// attachment is added.
		if(stub instanceof Stub) {
			DataHandler dataHandler = new DataHandler(new BedelDataSource(anexo));
			AttachmentPart attachmentPart = new AttachmentPart(dataHandler);
			Stub s = (Stub) stub;
			s.addAttachment(attachmentPart);
		}
	}


	/**
	 * Recupera os anexos da mensagem do serviço invocado
	 * @return anexos em formato de Input Stream
	 */
	public static InputStream[] recuperaAnexos(Message message) throws Exception {
		// Returns one stream per attachment, in the order that Util.getMessageAttachments gives
		// them.
		AttachmentPart[] attachmentPart = Util.getMessageAttachments(message);
		InputStream[] is = new InputStream[attachmentPart.length];
		for (int i=0; i < attachmentPart.length; i++) {
			is[i] = attachmentPart[i].getDataHandler().getDataSource().getInputStream();
		}
		return is;
	}
	

}
