package gov.pr.celepar.bedel.client.anexo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.activation.DataHandler;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.attachments.Attachments;

/**
 * Classe utilizada pelo provedor dos serviços.
 * Metodos para adicionar um anexo ao resultado de um serviço
 * e recuperar os anexos do parametro do serviço. 
 */
public class Provedor {
	
	/**
	 * Axis keeps this context per thread, so these helpers only see a message while a service call
	 * is being processed on the current thread.
	 */
	private static MessageContext getMessageContext() throws Exception {
		return MessageContext.getCurrentContext();
	};

	private static Message getRequestMessage() throws Exception {
		return Provedor.getMessageContext().getRequestMessage();
	}

	private static Message getResponseMessage() throws Exception {
		return Provedor.getMessageContext().getResponseMessage();
	}
	
	/**
	 * Adiciona um novo anexo
	 * @param anexo conteu do anexo
	 */
	public static void adicionaAnexo(byte[] anexo) throws Exception {
		Provedor.adicionaAnexo(new ByteArrayInputStream(anexo));
	}


	/**
	 * Adiciona um novo anexo
	 * @param anexo stream com o conteudo do anexo
	 */
	public static void adicionaAnexo(InputStream anexo) throws Exception {
		// Attachments are written to the response. recuperaAnexos reads the request instead.
		Message message = Provedor.getResponseMessage();
		// forçando o formato de anexo DIME
		message.getAttachmentsImpl().setSendType(Attachments.SEND_TYPE_DIME);
		DataHandler dataHandler = new DataHandler(new BedelDataSource(anexo));
		AttachmentPart attachmentPart = new AttachmentPart(dataHandler);
		message.addAttachmentPart(attachmentPart);
	}

	/**
	 * Recupera os anexos da mensagem do serviço invocado
	 * @return anexos em formato de Input Stream
	 */
	public static InputStream[] recuperaAnexos() throws Exception {
		// Reads the incoming request, not the response that adicionaAnexo writes to.
		Message message = Provedor.getRequestMessage();
		AttachmentPart[] attachmentPart = Util.getMessageAttachments(message);
		InputStream[] is = new InputStream[attachmentPart.length];
		for (int i=0; i < attachmentPart.length; i++) {
			is[i] = attachmentPart[i].getDataHandler().getDataSource().getInputStream();
		}
		return is;
	}

}
